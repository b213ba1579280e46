/*
 * Carries the parameters of a plot search: a search type, a page size and page number, an optional
 * code string, and four int arrays of filter values. The arrays are stored and returned by
 * reference, so changing an array after setting it changes what this bean holds. toString prints
 * the arrays through Arrays.toString, giving for example cost=[1, 3], and null for an unset array.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 搜索参数:
 * type	int	剧情查找方式：1 根据倾向；2 根据难度； 3 根据主题；4 根据作者
 * size	int	代表需要搜到的剧情包数量
 * page	int	分页读取，每页size条剧情
 * code	string	剧情代码
 * cost	[]int	剧情倾向：1善良；2中立；3邪恶
 * author	[]int	剧本作者：1官方；2玩家
 * scene	[]int	剧情主题：1古代；2玄幻；3痛虐；4科幻；5西幻；6仙侠；7都市;
 * payment	[]int	剧情难度：1简单；2中等；3困难；4地狱
 */

public class SearchParameter implements Serializable {
    /**
     * All three default to 0 until set; nothing here checks size or page for zero or negative
     * values.
     */
    private int type, size, page;
    private String code;
    /**
     * Null until set; an empty array and null are kept exactly as given, with no normalising.
     */
    private int[] cost, author, scene, payment;

    public int[] getAuthor() {
        return author;
    }

    public String getCode() {
        return code;
    }

    public int[] getCost() {
        return cost;
    }

    public int getPage() {
        return page;
    }

    public int[] getPayment() {
        return payment;
    }

    public int[] getScene() {
        return scene;
    }

    public int getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public void setAuthor(int[] author) {
        this.author = author;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCost(int[] cost) {
        this.cost = cost;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPayment(int[] payment) {
        this.payment = payment;
    }

    public void setScene(int[] scene) {
        this.scene = scene;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MediaSearch{" +
                "type=" + type +
                ", size=" + size +
                ", page=" + page +
                ", code='" + code + '\'' +
                ", cost=" + Arrays.toString(cost) +
                ", author=" + Arrays.toString(author) +
                ", scene=" + Arrays.toString(scene) +
                ", payment=" + Arrays.toString(payment) +
                '}';
    }
}
