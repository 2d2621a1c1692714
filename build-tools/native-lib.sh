#!/bin/bash
# Builds the stand-in for the native library CppCalendar30 (stubs/native) into
# <target>/native/libCppCalendar30.so. Arguments: project dir, target dir, java.home.
set -euo pipefail
BASEDIR=$1
TARGET=$2
JDK=$3
[ -f "$JDK/include/jni.h" ] || JDK=${JAVA_HOME:?no include/jni.h under java.home; set JAVA_HOME to a JDK}
mkdir -p "$TARGET/native"
gcc -shared -fPIC -O2 -Wall \
  -I"$JDK/include" -I"$JDK/include/linux" \
  -o "$TARGET/native/libCppCalendar30.so" "$BASEDIR/stubs/native/CppCalendar30.c"
