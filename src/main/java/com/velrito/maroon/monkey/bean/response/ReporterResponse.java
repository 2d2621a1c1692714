/*
 * An attribution reply whose ChannelInfo should be used only when isValid holds.
 */
package com.velrito.maroon.monkey.bean.response;

import java.io.Serializable;

/**
 * Attribution report reply: the channel the install is credited to.
 */
public class ReporterResponse extends BaseResponse {

    private ChannelInfo data;

    public ChannelInfo getData() {
        return data;
    }

    public void setData(ChannelInfo data) {
        this.data = data;
    }

    public boolean isValid() {
        return isSuccess() && data != null;
    }

    /**
     * Static, so it can be built without a reply around it, and Serializable like the reply that
     * holds it; channel and channelName are both plain strings.
     */
    public static class ChannelInfo implements Serializable {
        private String channel;
        private String channelName;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }
    }
}
