/*
 * Response wrapper whose data pairs a God with a list of UserGodOblation offerings and an int
 * has_god value. It has no isValid, so data may be null when read.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.UserGodOblation;
import com.velrito.maroon.monkey.database.God;

import java.io.Serializable;
import java.util.List;

public class UserGodDetailResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        /**
         * Kept as an int rather than a boolean, and it stays 0 unless set.
         */
        private int has_god;
        private God god;
        private List<UserGodOblation> offering_list;

        public God getGod() {
            return god;
        }

        public void setGod(God god) {
            this.god = god;
        }

        public int getHas_god() {
            return has_god;
        }

        public void setHas_god(int has_god) {
            this.has_god = has_god;
        }

        /**
         * Has no empty-list fallback, so it returns null when no list was set.
         */
        public List<UserGodOblation> getOffering_list() {
            return offering_list;
        }

        public void setOffering_list(List<UserGodOblation> offering_list) {
            this.offering_list = offering_list;
        }
    }
}
