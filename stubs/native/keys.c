/*
 * Stand-in for the app's native library "keys" (not in the tree), loaded by
 * com.cyratia.core.utils.KeyUtils. The real library hides the app's keys; this one holds none:
 * every key is the empty string, which the stub server (stubs/server) does not check.
 * Built by build/app/pom.xml with the machine's gcc and the JDK's JNI headers.
 */
#include <jni.h>

static jstring no_key(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT jstring JNICALL Java_com_cyratia_core_utils_KeyUtils_getTsApiKey(JNIEnv *env, jobject self) { return no_key(env); }
JNIEXPORT jstring JNICALL Java_com_cyratia_core_utils_KeyUtils_getTsSecretKey(JNIEnv *env, jobject self) { return no_key(env); }
JNIEXPORT jstring JNICALL Java_com_cyratia_core_utils_KeyUtils_getAmazonApiKey(JNIEnv *env, jobject self) { return no_key(env); }
