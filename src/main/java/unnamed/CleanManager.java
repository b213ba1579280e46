/*
 * Builds the list of cleanable items, measures and deletes them, and keeps the activity's list and
 * totals current. items assembles up to three CleanBeans, each made by item, which records the
 * paths that exist and their measured size; the safeOnly set leaves out the voice recordings.
 * formatStatistics and clean rescan the disk on every call rather than reuse stored sizes. clean
 * measures and then deletes every path of the given items, rebuilds the adapter's rows from a
 * fresh full scan, refreshes the totals and shows the bytes freed. createCleanList must have set
 * the adapter for clean to refresh the list, and initUI sets the layout manager the list needs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.CleanBean;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's cache items on disk for CleanActivity: cache files and downloaded APKs (safe to clean)
 * and voice recordings. An item's paths are folders (their contents are cleaned) or files.
 */
public class CleanManager {
    private static final CleanManager instance = new CleanManager();

    public static CleanManager get() {
        return instance;
    }

    /** The close, one-clean and safe-clean buttons go to the listener; the list is vertical. */
    public void initUI(ActivityCleanBinding binding, View.OnClickListener listener) {
        binding.btnClose.setOnClickListener(listener);
        binding.btnOneClean.setOnClickListener(listener);
        binding.btnSafeClean.setOnClickListener(listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
    }

    /** A tap on an item sends CONTENT_SELECT with the item under "CleanBean". */
    public void createCleanList(Context context, ActivityCleanBinding binding, AdapterListener listener) {
        binding.recyclerView.setAdapter(new CleanAdapter(context, items(context, false), listener));
    }

    /** Total size and number of files of all items. */
    public void formatStatistics(TextView sizeText, TextView countText) {
        long[] total = new long[2];
        // Sums every item's paths afresh: total[0] collects bytes and total[1] the file count,
        // which is cast to int for the text.
        for (CleanBean bean : items(sizeText.getContext(), false)) {
            for (String path : bean.getPath()) {
                measure(new File(path), total);
            }
        }
        sizeText.setText(formatSize(total[0]));
        countText.setText(sizeText.getContext().getString(R.string.clean_count, (int) total[1]));
    }

    public void cleanAll(ActivityCleanBinding binding) {
        clean(items(binding.getRoot().getContext(), false), binding);
    }

    /** Cleans the items that are safe to clean. */
    public void cleanSafety(ActivityCleanBinding binding) {
        clean(items(binding.getRoot().getContext(), true), binding);
    }

    public void cleanItem(CleanBean bean, ActivityCleanBinding binding) {
        // The bean's paths are the ones recorded when its row was built.
        List<CleanBean> one = new ArrayList<>();
        one.add(bean);
        clean(one, binding);
    }

    /** Bytes as B, KB, MB or GB with up to two decimals; "0B" when empty. */
    public String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = bytes;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB: 1536 gives 1.5KB,
        // 1048576 gives 1MB, and 2 TB stays in GB as 2048GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // The #.## pattern drops trailing zeros, so 2.50 shows as 2.5 and 3.00 as 3.
        return new DecimalFormat("#.##").format(value) + units[unit];
    }

    private List<CleanBean> items(Context context, boolean safeOnly) {
        List<CleanBean> list = new ArrayList<>();
        // The external cache and files dirs can be null when shared storage is unavailable; item
        // skips null files.
        list.add(item(context, R.string.clean_cache, R.string.clean_cache_tips, context.getCacheDir(), context.getExternalCacheDir()));
        list.add(item(context, R.string.clean_apk, R.string.clean_apk_tips, context.getExternalFilesDir("apk")));
        if (!safeOnly) {
            // Only files named voice_*.mp3 directly in the files dir are listed; a null from
            // listFiles, when the dir cannot be read, counts as no recordings.
            File[] voices = context.getFilesDir().listFiles((dir, name) -> name.startsWith("voice_") && name.endsWith(".mp3"));
            list.add(item(context, R.string.clean_voice, R.string.clean_voice_tips, voices == null ? new File[0] : voices));
        }
        return list;
    }

    private CleanBean item(Context context, int type, int tips, File... files) {
        List<String> paths = new ArrayList<>();
        long[] total = new long[2];
        for (File file : files) {
            if (file != null) {
                paths.add(file.getAbsolutePath());
                measure(file, total);
            }
        }
        CleanBean bean = new CleanBean();
        bean.setType(context.getString(type));
        bean.setTips(context.getString(tips));
        bean.setPath(paths);
        bean.setSize(formatSize(total[0]));
        return bean;
    }

    /** Adds the file's size (a folder's files, all levels) to total[0] and the file count to total[1]. */
    private void measure(File file, long[] total) {
        // listFiles is non-null only for a readable folder, which is walked; a missing path or an
        // unreadable folder adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                measure(child, total);
            }
        } else if (file.isFile()) {
            total[0] += file.length();
            total[1]++;
        }
    }

    private void clean(List<CleanBean> beans, ActivityCleanBinding binding) {
        Context context = binding.getRoot().getContext();
        long[] freed = new long[2];
        for (CleanBean bean : beans) {
            for (String path : bean.getPath()) {
                File file = new File(path);
                // Measured before deleting, since nothing would be left to measure afterwards; the
                // freed figure counts what was present.
                measure(file, freed);
                // false keeps each item's root folder, such as the cache dir, while a file path
                // such as a recording is still deleted.
                delete(file, false);
            }
        }
        CleanAdapter adapter = (CleanAdapter) binding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.list.clear();
            // The rows are refilled in place from a full rescan whatever was cleaned, so sizes
            // drop to what remains and the adapter keeps its same list object.
            adapter.list.addAll(items(context, false));
            adapter.notifyDataSetChanged();
        }
        formatStatistics(binding.sizeText, binding.countText);
        ToastUtil.get().show_center(context.getString(R.string.clean_done, formatSize(freed[0])));
    }

    /** Deletes a file, or a folder's contents (and the folder itself unless it is the item's own). */
    private void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because a folder can only be deleted once it is empty; nested
                // folders pass true so they are removed too.
                delete(child, true);
            }
        }
        if (self || file.isFile()) {
            file.delete();
        }
    }

    private static class CleanAdapter extends BaseRecyclerAdapter<CleanBean> {

        CleanAdapter(Context context, List<CleanBean> list, AdapterListener listener) {
            super(context, list, listener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_clean, parent, false)) {
            };
        }

        @Override
        public void onBindContent(@NonNull RecyclerView.ViewHolder holder, int position) {
            CleanBean bean = list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.clean_item_type)).setText(bean.getType());
            ((TextView) holder.itemView.findViewById(R.id.clean_item_tips)).setText(bean.getTips());
            ((TextView) holder.itemView.findViewById(R.id.clean_item_size)).setText(bean.getSize());
            // Reads the position at click time rather than the bound one, so a row that has since
            // moved sends its current item.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CleanBean", list.get(holder.getAdapterPosition()));
                    listener.onAdapterInteraction(bundle, ItemType.CONTENT_SELECT);
                }
            });
        }
    }
}
