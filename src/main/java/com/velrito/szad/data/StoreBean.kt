/*
 * Builds a StoreBean from a JSON array of parts. Each part's "sort" number decides which field it
 * fills. Fields with no matching part keep their empty-string default.
 */
package com.velrito.szad.data

import com.alibaba.fastjson.JSONArray
import com.velrito.szad.http.SzApis

class StoreBean {
    var image = ""
    var icon = ""
    var name = ""
    var subText = ""
    var mainText = ""
    var packageName = ""
    var downloadUrl = ""

    companion object {
        /**
         * Parts with a sort value outside 1–5, or with no sort value, are ignored. When two parts
         * share a sort value, the later one overwrites the earlier.
         */
        fun formatStoreBean(array: JSONArray): StoreBean {
            val storeBean = StoreBean()
            val len = array.size
            for (i in 0 until len) {
                val item = array.getJSONObject(i)
                val index = item.getIntValue("sort")
                when (index) {
                    1 -> {
                        storeBean.name = item.getString("word")
                        storeBean.downloadUrl = item.getString("action_url")
                    }

                    2 -> {
                        // The raw img_url is passed through SzApis.getDownloadUrl before it is
                        // stored as the icon.
                        val iconUrl = item.getString("img_url")
                        storeBean.icon = SzApis.getDownloadUrl(iconUrl)
                    }

                    3 -> {
                        storeBean.subText = item.getString("word")
                    }

                    4 -> {
                        storeBean.mainText = item.getString("word")
                    }

                    5 -> {
                        storeBean.packageName = item.getString("word")
                    }

                }
            }
            return storeBean
        }
    }
}
