// Local replacement for the ad/update SDK's backend (which can't be had): ad config, update config, feedback.
package com.velrito.localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's three calls. Each needs the appkey and version query parameters; errcode is the
 * string "0" on success, as the SDK reads it.
 */
class Sdk {

    private final JSONObject config;
    private final List<String> feedback = new ArrayList<>();

    Sdk(JSONObject catalogue) {
        config = catalogue.getJSONObject("sdk");
    }

    synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    LocalServer.Reply handle(LocalServer.Req req) {
        switch (req.path) {
            case "api/ad_config_get":
            case "api/project_get":
            case "api/feedback_set":
                break;
            default:
                return null;
        }
        if (req.param("appkey").isEmpty() || req.param("version").isEmpty()) {
            return reply("1", "appkey and version are required", null);
        }
        switch (req.path) {
            case "api/ad_config_get": {
                JSONObject data = new JSONObject();
                data.put("ad_list", config.getJSONArray("ad_list"));
                return reply("0", "ok", data);
            }
            case "api/project_get":
                return reply("0", "ok", config.getJSONObject("project"));
            default:
                return feedback(req);
        }
    }

    private LocalServer.Reply feedback(LocalServer.Req req) {
        if (!"POST".equals(req.method) || req.json == null || req.json.isEmpty()) {
            return LocalServer.Reply.json(400, body("1", "feedback must be a JSON object", null));
        }
        synchronized (this) {
            feedback.add(JSON.toJSONString(req.json));
        }
        return reply("0", "ok", null);
    }

    private static LocalServer.Reply reply(String errcode, String message, Object data) {
        return LocalServer.Reply.json(200, body(errcode, message, data));
    }

    private static JSONObject body(String errcode, String message, Object data) {
        JSONObject o = new JSONObject();
        o.put("errcode", errcode);
        o.put("message", message);
        o.put("data", data);
        return o;
    }
}
