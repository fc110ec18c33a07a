/*
 * Stand-in for the app's native library (native-lib), which EncryptedKeys loads: that library is
 * compiled code that is not in the first commit and can't be had. This stand-in holds none of the
 * app's keys and decodes nothing. Each function answers the system property jalnonix.key.NAME (NAME
 * as the function is named, e.g. jalnonix.key.getAlgoliaAppId), or an empty string when it is unset;
 * the server stand-in sets them from the "keys" of stubs/server/seed.json. getProductionReleaseSHA1
 * answers an empty string whatever is set, so the splash's integrity check stays in force.
 */
#include <jni.h>
#include <stdio.h>

static jstring property(JNIEnv *env, const char *name) {
    char key[96];
    snprintf(key, sizeof key, "jalnonix.key.%s", name);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, ""));
}

#define KEY(NAME) JNIEXPORT jstring JNICALL \
    Java_com_jalnonix_main_data_EncryptedKeys_##NAME(JNIEnv *env, jobject self) { return property(env, #NAME); }

KEY(getMagentoCredentials)
KEY(getPublicKey)
KEY(getAppId)
KEY(getCredentials)
KEY(getGoogleMapsKey)
KEY(getAlgoliaAppId)
KEY(getAlgoliaApiKey)
KEY(getManagoVendorId)
KEY(getManagoSHA)
KEY(getSaToken)
KEY(getNewRelicKey)
KEY(getManagoApiKey)

JNIEXPORT jstring JNICALL Java_com_jalnonix_main_data_EncryptedKeys_getProductionReleaseSHA1(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}
