/*
 * Response wrapper for a lantern list. Its data carries a list of Lantern items plus a current
 * lamp id and two time values, and isValid needs the inherited isSuccess check and non-null data.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.Lantern;

import java.io.Serializable;
import java.util.ArrayList;

public class LanternListResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isValid() {
        return isSuccess() && data != null;
    }

    /**
     * Serializable like its outer class, since serializing the response also serializes this
     * field.
     */
    public static class DataBean implements Serializable {
        private int current_lamp_id;
        private long system_time;
        private long lamp_end_time;
        private ArrayList<Lantern> list;

        public int getCurrent_lamp_id() {
            return current_lamp_id;
        }

        public void setCurrent_lamp_id(int current_lamp_id) {
            this.current_lamp_id = current_lamp_id;
        }

        public long getSystem_time() {
            return system_time;
        }

        public void setSystem_time(long system_time) {
            this.system_time = system_time;
        }

        public long getLamp_end_time() {
            return lamp_end_time;
        }

        public void setLamp_end_time(long lamp_end_time) {
            this.lamp_end_time = lamp_end_time;
        }

        /**
         * Replaces a null list with an empty one and stores it, so callers never get null and
         * items they add stay in this bean.
         */
        public ArrayList<Lantern> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public void setList(ArrayList<Lantern> list) {
            this.list = list;
        }
    }
}
