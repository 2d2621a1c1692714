/*
 * Keeps a guest user's gods, per-god offerings and lamp in an MMKV store named by the visitor UID,
 * each saved as JSON through the Gson helpers here. The god list is loaded into memory once and
 * rewritten whole after each add or remove. Offerings and the lamp are read from and written to
 * storage on every call. Mapping extensions turn database God and Oblation entities into UserGod
 * and UserGodOblation beans.
 */
package com.velrito.maroon.monkey.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.velrito.maroon.monkey.bean.UserGod
import com.velrito.maroon.monkey.bean.UserGodOblation
import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.database.Oblation
import com.velrito.maroon.monkey.preference.AppPreference
import com.tencent.mmkv.MMKV

private val gson: Gson = GsonBuilder().create()

fun Any.toJson(): String = gson.toJson(this)

/**
 * Parse errors are printed and turned into null, so callers fall back with ?: as VisitorStore
 * does.
 */
fun <T> String.fromJson(classOfT: Class<T>): T? = try {
    gson.fromJson(this, classOfT)
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * Needed for generic lists, whose element type a plain Class cannot carry.
 */
fun <T> String.fromJson(typeOfT: TypeToken<T>): T? = try {
    gson.fromJson(this, typeOfT.type)
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun God.toUserGod(): UserGod {
    val god = UserGod()
    god.god_id = this.id
    god.god_name = this.name
    god.god_type = this.god_type
    god.god_img_url = this.imgUrl
    return god
}

fun Oblation.toUserOblation(): UserGodOblation {
    val oblation = UserGodOblation()
    oblation.offering_id = this.id
    oblation.offering_type_id = this.offering_type_id
    oblation.offering_name = this.name
    oblation.offering_img = this.getImgUrl()
    return oblation
}

/**
 * 访客存储，用于不登录的情况下，存储神与供奉数据
 */
object VisitorStore {
    /**
     * The init block reads this, so the store opens as soon as VisitorStore is first used.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(AppPreference.getInstance().visitorUID) }

    private const val KEY_USER_LAMP = "key_user_lamp"

    /**
     * 保存的神列表
     */
    private const val KEY_GOD_LIST = "key_god_list"
    /**
     * getGodList returns this same mutable list, so outside edits are saved only when addGod or
     * removeGod next writes it.
     */
    private val godList = arrayListOf<God>()

    /**
     * 保存的神的供奉列表，参数为 神的ID
     * god id <==> Oblations
     */
    private const val KEY_GOD_OBLATION_LIST = "key_god_oblation_list_%s"

    init {
        godList.addAll(mmkv.decodeString(KEY_GOD_LIST)?.fromJson(object: TypeToken<ArrayList<God>>() {}) ?: arrayListOf())
    }

    fun getGodList() : ArrayList<God> = godList

    fun getUserLamp() = mmkv.decodeString(KEY_USER_LAMP)?.fromJson(UserLamp::class.java)

    fun setUserLamp(lamp: UserLamp?) {
        mmkv.encode(KEY_USER_LAMP, lamp?.toJson())
    }

    /**
     * 添加神
     */
    fun addGod(god: God) {
        // A god whose id is already present is not added again, but the list is still saved; new
        // gods go to the front.
        if (godList.none { it.id == god.id }) {
            godList.add(0, god)
        }
        mmkv.encode(KEY_GOD_LIST, godList.toJson())
    }

    fun removeGod(god: God) {
        godList.removeAll { it.id == god.id }
        mmkv.encode(KEY_GOD_LIST, godList.toJson())
    }

    fun addGodOblation(godId: Long, oblation: Oblation) {
        // 供奉有效时长
        val userOblation = oblation.toUserOblation()
        // duration is in seconds, as the offering list shows it; e.g. 1800 gives expire_time 30
        // minutes from now.
        userOblation.expire_time = (System.currentTimeMillis() + (oblation.duration * 1000))

        // godId 7 gives key_god_oblation_list_7.
        val key = KEY_GOD_OBLATION_LIST.format(godId)
        val list = mmkv.decodeString(key)?.fromJson(object: TypeToken<ArrayList<UserGodOblation>>() {})
            ?: arrayListOf()
        // One offering per offering_type_id is kept; a new one replaces an older one of the same
        // type.
        list.removeAll { it.offering_type_id  == userOblation.offering_type_id}
        list.add(userOblation)
        mmkv.encode(key, list.toJson())
    }

    fun removeGodOblation(godId: Long, oblationId: Long) {
        val key = KEY_GOD_OBLATION_LIST.format(godId)
        val list = mmkv.decodeString(key)?.fromJson(object: TypeToken<ArrayList<UserGodOblation>>() {})
            ?: arrayListOf()
        // Removal matches offering_id, unlike addGodOblation, which replaces by type.
        list.removeAll { it.offering_id  == oblationId}
        mmkv.encode(key, list.toJson())
    }

    fun getGodOblation(godId: Long) : List<UserGodOblation> {
        val key = KEY_GOD_OBLATION_LIST.format(godId)
        // Entries are returned as stored, including ones past their expire_time.
        return mmkv.decodeString(key)?.fromJson(object: TypeToken<List<UserGodOblation>>() {}) ?: emptyList()
    }
}
