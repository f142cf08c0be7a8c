/*
 * Stand-in for the app's native library native-lib (not the real library): the three native
 * methods of com.velnonor.moneymaker.common.Encrypt. It holds no secret of the product: the key, IV
 * and cipher names are the stand-in's own, and the stub server (stubs/server) uses the same ones
 * to check the token. Built by tools/native.sh into target/native/libnative-lib.so.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* A Java String[] holding the count given C strings. */
static jobjectArray string_array(JNIEnv *env, const char *const *items, jsize count) {
    jobjectArray array = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (jsize i = 0; i < count; i++) {
        (*env)->SetObjectArrayElement(env, array, i, (*env)->NewStringUTF(env, items[i]));
    }
    return array;
}

/* The message to encrypt: task + ":" + version in decimal. */
JNIEXPORT jstring JNICALL
Java_com_velnonor_moneymaker_common_Encrypt_getMessage(JNIEnv *env, jobject self, jstring task, jlong version) {
    const char *chars = (*env)->GetStringUTFChars(env, task, NULL);
    size_t size = strlen(chars) + 22;
    char *message = malloc(size);
    snprintf(message, size, "%s:%lld", chars, (long long) version);
    (*env)->ReleaseStringUTFChars(env, task, chars);
    jstring result = (*env)->NewStringUTF(env, message);
    free(message);
    return result;
}

/* The stand-in's AES-128 key and IV (16 UTF-8 bytes each). */
JNIEXPORT jobjectArray JNICALL
Java_com_velnonor_moneymaker_common_Encrypt_getSecret(JNIEnv *env, jobject self) {
    static const char *const secret[] = {"standin-key-0001", "standin-iv-00001"};
    return string_array(env, secret, 2);
}

/* Cipher algorithm, mode and padding. */
JNIEXPORT jobjectArray JNICALL
Java_com_velnonor_moneymaker_common_Encrypt_getTransformation(JNIEnv *env, jobject self) {
    static const char *const transformation[] = {"AES", "CBC", "PKCS5Padding"};
    return string_array(env, transformation, 3);
}
