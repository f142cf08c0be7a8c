#!/bin/bash
# Builds the native-lib stand-in (stubs/native/native-lib.c) into target/native/libnative-lib.so.
# Arguments: gcc's -I flags for the JDK's JNI headers.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/native
gcc -shared -fPIC -O2 -Wall "$@" -o target/native/libnative-lib.so stubs/native/native-lib.c
