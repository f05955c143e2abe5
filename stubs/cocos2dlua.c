/* Stand-in for the game's native library cocos2dlua (not the engine or the game): it implements
 * the natives that the Java shell calls and logs each finished message as one line through
 * android.util.Log, tag "cocos2dlua". */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static char message[4096];

static void log_line(JNIEnv *env, const char *text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dlua"),
                                (*env)->NewStringUTF(env, text));
}

static void add(const char *key, const char *value) {
    size_t used = strlen(message);
    snprintf(message + used, sizeof message - used, "%s%s=%s", used ? " " : "", key, value);
}

JNIEXPORT void JNICALL Java_com_veldavia_gcld_channel_ChannelManager_nativeMessageBegin(JNIEnv *env, jclass cls) {
    message[0] = '\0';
}

JNIEXPORT void JNICALL Java_com_veldavia_gcld_channel_ChannelManager_nativeAddInt(JNIEnv *env, jclass cls,
                                                                                  jstring key, jint value) {
    char number[16];
    const char *k = (*env)->GetStringUTFChars(env, key, NULL);
    snprintf(number, sizeof number, "%d", (int) value);
    add(k, number);
    (*env)->ReleaseStringUTFChars(env, key, k);
}

JNIEXPORT void JNICALL Java_com_veldavia_gcld_channel_ChannelManager_nativeAddString(JNIEnv *env, jclass cls,
                                                                                     jstring key, jstring value) {
    const char *k = (*env)->GetStringUTFChars(env, key, NULL);
    const char *v = (*env)->GetStringUTFChars(env, value, NULL);
    add(k, v);
    (*env)->ReleaseStringUTFChars(env, key, k);
    (*env)->ReleaseStringUTFChars(env, value, v);
}

JNIEXPORT void JNICALL Java_com_veldavia_gcld_channel_ChannelManager_nativeMessageEnd(JNIEnv *env, jclass cls) {
    log_line(env, message);
}

JNIEXPORT void JNICALL Java_com_veldavia_gcld_helper_MessageBox_nativeExitApp(JNIEnv *env, jclass cls) {
    log_line(env, "exit app");
}
