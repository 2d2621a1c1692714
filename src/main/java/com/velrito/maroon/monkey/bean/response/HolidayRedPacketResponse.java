/*
 * Response wrapper holding a HolidayRedPacket, judged valid only while it is active and both image
 * URLs are present.
 */
package com.velrito.maroon.monkey.bean.response;

import android.text.TextUtils;

import com.velrito.maroon.monkey.bean.HolidayRedPacket;

public class HolidayRedPacketResponse extends BaseResponse {

    private HolidayRedPacket data;

    public HolidayRedPacket getData() {
        return data;
    }

    /**
     * Stores data, serving as this class's setter.
     */
    public void HolidayRedPacket(HolidayRedPacket data) {
        this.data = data;
    }

    /**
     * The start and end times are compared directly with System.currentTimeMillis(), so they must
     * be epoch milliseconds; both ends are inclusive.
     */
    public boolean isValid() {
        long time = System.currentTimeMillis();
        if (isSuccess() &&
                data != null &&
                time >= data.getStart_time() &&
                time <= data.getEnd_time() &&
                !TextUtils.isEmpty(data.getImg_url1()) &&
                !TextUtils.isEmpty(data.getImg_url2())) {
            return true;
        } else {
            return false;
        }
    }
}
