package com.velrito.maroon.monkey.event

/**
 * EventBus 消息：type 1 重新加载祈福殿，type 2 跑马灯新增一条（message 为 "神名;供品名"）。
 */
class MessageEvent(val type: Int, val message: String = "")
