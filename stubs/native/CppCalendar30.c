/* Stand-in for the missing native library CppCalendar30: the JNI functions of com.ralrazo.jni.CalendarJni that the app reaches, each handed to com.ralrazo.jni.NativeCalendar (cn.6tail:lunar). */
#include <jni.h>

#define HELPER "com/ralrazo/jni/NativeCalendar"
#define DATE_INFO "Lcom/ralrazo/CommData/DateInfo;"
#define STRING "Ljava/lang/String;"

/* The helper's static method; NULL with a Java exception pending when it is missing. */
static jmethodID helper(JNIEnv *env, jclass *cls, const char *name, const char *sig)
{
    *cls = (*env)->FindClass(env, HELPER);
    if (*cls == NULL)
        return NULL;
    return (*env)->GetStaticMethodID(env, *cls, name, sig);
}

static jobject call_object(JNIEnv *env, const char *name, const char *sig, jobject a, jobject b)
{
    jclass cls;
    jmethodID m = helper(env, &cls, name, sig);
    if (m == NULL)
        return NULL;
    return (*env)->CallStaticObjectMethod(env, cls, m, a, b);
}

JNIEXPORT jobject JNICALL
Java_com_ralrazo_jni_CalendarJni_GetLunarInfoByYanLi(JNIEnv *env, jobject self, jobject dt)
{
    return call_object(env, "GetLunarInfoByYanLi", "(" DATE_INFO ")Lcom/ralrazo/CommData/LunarInfo;", dt, NULL);
}

JNIEXPORT jstring JNICALL
Java_com_ralrazo_jni_CalendarJni_GetLlGZMonth(JNIEnv *env, jobject self, jobject date)
{
    return (jstring) call_object(env, "GetLlGZMonth", "(" DATE_INFO ")" STRING, date, NULL);
}

JNIEXPORT jstring JNICALL
Java_com_ralrazo_jni_CalendarJni_GetLlGZDay(JNIEnv *env, jobject self, jobject date)
{
    return (jstring) call_object(env, "GetLlGZDay", "(" DATE_INFO ")" STRING, date, NULL);
}

JNIEXPORT jstring JNICALL
Java_com_ralrazo_jni_CalendarJni_GetLlGZHour(JNIEnv *env, jobject self, jstring strDay, jstring strTime)
{
    return (jstring) call_object(env, "GetLlGZHour", "(" STRING STRING ")" STRING, strDay, strTime);
}

JNIEXPORT jint JNICALL
Java_com_ralrazo_jni_CalendarJni_GetNWeekInYear(JNIEnv *env, jobject self, jboolean bFirstDay, jobject dt)
{
    jclass cls;
    jmethodID m = helper(env, &cls, "GetNWeekInYear", "(Z" DATE_INFO ")I");
    if (m == NULL)
        return 0;
    return (*env)->CallStaticIntMethod(env, cls, m, bFirstDay, dt);
}
