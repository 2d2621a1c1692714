/*
 * Response for merit totals. Its data holds total, weekly and daily merit counts, the matching
 * ranks, a blessing string and one page of MeritsDetailItem entries, and hasNextPage infers paging
 * from the page size.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.MeritsDetailItem;

import java.io.Serializable;
import java.util.ArrayList;

public class MineMeritsResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Treats a page of exactly 20 items as full: 20 items gives true, 19 gives false, and a last
     * page that happens to hold exactly 20 also gives true. Because getData() is dereferenced
     * directly, data must be non-null before this is called, or a NullPointerException follows.
     */
    public boolean hasNextPage() {
        // Goes through getList, so a missing list counts as an empty page.
        return getData().getList().size() == 20;
    }

    /**
     * Int fields that are never set stay 0, so a rank of 0 cannot be told apart from a missing
     * one.
     */
    public static class DataBean implements Serializable {
        private int total_merits;
        private int week_total_merits;
        private int day_total_merits;
        private int user_total_rank;
        private int user_week_rank;
        private int user_day_rank;
        private String blessing_words;
        private ArrayList<MeritsDetailItem> list;

        public int getTotal_merits() {
            return total_merits;
        }

        public void setTotal_merits(int total_merits) {
            this.total_merits = total_merits;
        }

        public int getWeek_total_merits() {
            return week_total_merits;
        }

        public void setWeek_total_merits(int week_total_merits) {
            this.week_total_merits = week_total_merits;
        }

        public int getDay_total_merits() {
            return day_total_merits;
        }

        public void setDay_total_merits(int day_total_merits) {
            this.day_total_merits = day_total_merits;
        }

        public int getUser_total_rank() {
            return user_total_rank;
        }

        public void setUser_total_rank(int user_total_rank) {
            this.user_total_rank = user_total_rank;
        }

        public int getUser_week_rank() {
            return user_week_rank;
        }

        public void setUser_week_rank(int user_week_rank) {
            this.user_week_rank = user_week_rank;
        }

        public int getUser_day_rank() {
            return user_day_rank;
        }

        public void setUser_day_rank(int user_day_rank) {
            this.user_day_rank = user_day_rank;
        }

        public String getBlessing_words() {
            return blessing_words;
        }

        public void setBlessing_words(String blessing_words) {
            this.blessing_words = blessing_words;
        }

        /**
         * Creates and keeps an empty list when none was set, which lets hasNextPage call size()
         * without its own null check.
         */
        public ArrayList<MeritsDetailItem> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public void setList(ArrayList<MeritsDetailItem> list) {
            this.list = list;
        }
    }
}
