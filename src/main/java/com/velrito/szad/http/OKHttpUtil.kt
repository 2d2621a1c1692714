/*
 * Sends the SDK's three backend requests asynchronously through ServerSetting.client and turns
 * each outcome into one listener call. version and allAd parse a JSON envelope whose errcode must
 * be "0" and whose data object holds the payload. Every other path collapses into noUpdate or
 * noData, including HTTP errors, network failures and parse exceptions. feedback posts a JSON body
 * and checks only the HTTP status. SzApis builds each URL fresh when the call is made.
 */
package com.velrito.szad.http

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.velrito.szad.data.AdBean
import com.velrito.szad.data.UpdateBean
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object OKHttpUtil {

    fun version(listener: UpdateListener, versionLocal: Int) {
        val client = ServerSetting.client
        val request = Request.Builder()
            .url(SzApis.updateUrl)
            .build()
        // OkHttp runs these callbacks on a worker thread, so the listener is called off the main
        // thread and must switch threads before touching views.
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    response.body?.let {
                        try {
                            val json: JSONObject = JSON.parseObject(it.string())
                            // getString also turns a numeric errcode into text, so both 0 and "0"
                            // pass. A missing key or any other value means no update.
                            if (json.containsKey("errcode") && json.getString("errcode") == "0") {
                                val data = json.getJSONObject("data")
                                val updateBean = data.toJavaObject(UpdateBean::class.java)
                                // The comparison is strict. With versionLocal 11, a vNumber of 12
                                // reports an update, while 11 or lower reports none.
                                if (updateBean.vNumber > versionLocal)
                                    listener.hasUpdate(updateBean)
                                else {
                                    Log.d("sdApiRequest", json.toJSONString())
                                    listener.noUpdate()
                                }
                            } else {
                                Log.d("sdApiRequest", json.toJSONString())
                                listener.noUpdate()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            listener.noUpdate()
                        }
                    } ?: listener.noUpdate()
                } else listener.noUpdate()
            }

            override fun onFailure(call: Call, e: IOException) {
                listener.noUpdate()
            }
        })
    }

    fun allAd(listener: AllAdListener) {
        val client = ServerSetting.client
        val request = Request.Builder()
            .url(SzApis.adUrl)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    response.body?.let {
                        try {
                            val json: JSONObject = JSON.parseObject(it.string())
                            if (json.containsKey("errcode") && json.getString("errcode") == "0") {
                                val data = json.getJSONObject("data")
                                // An empty ad_list reaches onResult as an empty list rather than
                                // as noData. A missing ad_list throws and ends in the catch below.
                                val payload = data.getJSONArray("ad_list")
                                listener.onResult(payload.toJavaList(AdBean::class.java))
                            } else {
                                listener.noData()
                                Log.d("sdApiRequest", json.toJSONString())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            listener.noData()
                        }
                    } ?: listener.noData()
                } else listener.noData()
            }

            override fun onFailure(call: Call, e: IOException) {
                listener.noData()
            }
        })
    }

    fun feedback(parameter: JSONObject, listener: FeedbackListener) {
        val client = ServerSetting.client
        val formBody = parameter.toJSONString()
        val body = formBody.toRequestBody("application/json;charset=UTF-8".toMediaType())
        val request = Request.Builder().post(body)
            .url(SzApis.feedbackUrl)
            .build()
        client.newCall(request).enqueue(object : Callback {
            // Unlike version and allAd, both outcomes are posted to the main looper, so feedback
            // listeners may update views directly.
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { listener.error() }
            }

            override fun onResponse(call: Call, response: Response) {
                Handler(Looper.getMainLooper()).post {
                    // The response body is never read, so any 2xx reply reports success whatever
                    // it contains.
                    if (response.isSuccessful)
                        listener.success()
                    else listener.error()
                }
            }
        })
    }

}
