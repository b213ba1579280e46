/*
 * Holds one instance of each DAO on a shared database and gives each DAO its own copy of the
 * master's DaoConfig. Cloning before initIdentityScope gives each session a separate entity cache,
 * so objects loaded through one session are not shared with another. clear() empties those caches
 * without touching the database.
 */
package com.bellanex.ayun.livingclock.mvp.model.entity_sqlit;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;

public class DaoSession extends AbstractDaoSession {
    private final AlarmsEntityDao alarmsEntityDao;
    private final DaoConfig alarmsEntityDaoConfig;
    private final HttpRequestLogDao httpRequestLogDao;
    private final DaoConfig httpRequestLogDaoConfig;
    private final LocalMediasEntityDao localMediasEntityDao;
    private final DaoConfig localMediasEntityDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The clone keeps the identity scope set up on the next line private to this session
        // instead of installing it in the master's shared config.
        this.alarmsEntityDaoConfig = daoConfigMap.get(AlarmsEntityDao.class).clone();
        this.alarmsEntityDaoConfig.initIdentityScope(type);

        this.httpRequestLogDaoConfig = daoConfigMap.get(HttpRequestLogDao.class).clone();
        this.httpRequestLogDaoConfig.initIdentityScope(type);

        this.localMediasEntityDaoConfig = daoConfigMap.get(LocalMediasEntityDao.class).clone();
        this.localMediasEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built after their scopes are initialised, so each starts with its
        // session-specific cache.
        this.alarmsEntityDao = new AlarmsEntityDao(this.alarmsEntityDaoConfig, this);
        this.httpRequestLogDao = new HttpRequestLogDao(this.httpRequestLogDaoConfig, this);
        this.localMediasEntityDao = new LocalMediasEntityDao(this.localMediasEntityDaoConfig, this);

        // Registration lets AbstractDaoSession's generic methods find the right DAO from an
        // entity's class.
        registerDao(AlarmsEntity.class, this.alarmsEntityDao);
        registerDao(HttpRequestLog.class, this.httpRequestLogDao);
        registerDao(LocalMediasEntity.class, this.localMediasEntityDao);
    }

    /**
     * Drops only cached entities, so later loads create fresh objects from the database; no rows
     * are deleted.
     */
    public void clear() {
        this.alarmsEntityDaoConfig.clearIdentityScope();
        this.httpRequestLogDaoConfig.clearIdentityScope();
        this.localMediasEntityDaoConfig.clearIdentityScope();
    }

    public AlarmsEntityDao getAlarmsEntityDao() {
        return this.alarmsEntityDao;
    }

    public HttpRequestLogDao getHttpRequestLogDao() {
        return this.httpRequestLogDao;
    }

    public LocalMediasEntityDao getLocalMediasEntityDao() {
        return this.localMediasEntityDao;
    }
}
