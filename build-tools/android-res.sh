#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
#   $3 = R package of the app (the package in src/main/AndroidManifest.xml)
#   $4 = extra own packages that also get an R class (colon separated)
#   $5 = class path holding jetifier-processor (exec-maven-plugin <classpath/>); optional
#
# Inputs written earlier in the build by maven-dependency-plugin:build-classpath:
#   target/aars-main.txt  every AAR of scope compile/runtime, in Maven's resolution order
#   target/aars-test.txt  every AAR of any scope (adds androidx.test:monitor, ...)
#
# It does what the Android Gradle plugin would do, without the Android SDK:
#   0. jetifies AARs outside androidx that still use android.support.* (Jetify.java)
#   1. unpacks each AAR into target/aars/NNN-<file>/
#   2. unzips the AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs
#      into target/test-classes), so that kotlinc, javac and surefire all see them:
#      Maven itself puts no AAR on a class path
#   3. runs Debian's aapt over src/main/res + every AAR's res/ and writes
#        target/generated-sources/r/<pkg>/R.java for the app package, the extra own
#        packages and every AAR's package (AAR bytecode reads <its package>.R)
#        target/resources.ap_  (binary resources + manifest, for Robolectric)
set -euo pipefail

BASEDIR=$1
TARGET=$2
APP_PKG=$3
EXTRA_OWN=${4:-}
JETIFIER_CP=${5:-}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

AARS=$TARGET/aars
GEN=$TARGET/generated-sources/r
STAMP=$TARGET/android-res.stamp
UNZIPPED=$TARGET/aar-classes.lst
mkdir -p "$TARGET/classes" "$TARGET/test-classes"

tr ':' '\n' < "$TARGET/aars-main.txt" | sed '/^$/d' > "$TARGET/aars-main.lst"
tr ':' '\n' < "$TARGET/aars-test.txt" | sed '/^$/d' > "$TARGET/aars-test.lst"

# Nothing to do when neither the AAR list nor res/, assets/, the manifest or these tools changed.
if [ -f "$STAMP" ] && [ -f "$TARGET/resources.ap_" ] && cmp -s "$TARGET/aars-test.lst" "$STAMP" \
   && [ -z "$(find "$BASEDIR/src/main/res" "$BASEDIR/src/main/assets" "$BASEDIR/src/main/AndroidManifest.xml" "$BASEDIR/build-tools" \
              -newer "$TARGET/resources.ap_" 2>/dev/null | head -1)" ]; then
  echo "[android-res] up to date"
  exit 0
fi

# Classes unzipped by an earlier run (a dependency may have gone away since).
if [ -f "$UNZIPPED" ]; then (cd "$TARGET" && tr '\n' '\0' < "$UNZIPPED" | xargs -0 -r rm -f); fi
rm -rf "$AARS" "$GEN" "$TARGET/jetified" "$UNZIPPED"
mkdir -p "$AARS" "$GEN"

# ---- 0. Jetifier (android.enableJetifier=true) ------------------------------------------
JETIFY=()
while read -r aar; do
  case "$aar" in */androidx/*|*/com/google/android/material/*) continue ;; esac
  probe=$(mktemp -d)
  unzip -q -o "$aar" -d "$probe" 'classes.jar' 'AndroidManifest.xml' 'res/*' 2>/dev/null || true
  # (grep -q may close the pipe early: keep unzip's SIGPIPE out of pipefail)
  if { [ -f "$probe/classes.jar" ] && { unzip -p "$probe/classes.jar" '*.class' 2>/dev/null || true; } | grep -aq 'android/support/'; } \
     || grep -rqs 'android\.support\.' "$probe/res" "$probe/AndroidManifest.xml"; then
    JETIFY+=("$aar" "$TARGET/jetified/$(basename "$aar")")
  fi
  rm -rf "$probe"
done < "$TARGET/aars-test.lst"
if [ ${#JETIFY[@]} -gt 0 ]; then
  [ -n "$JETIFIER_CP" ] || { echo "[android-res] jetifier class path missing (arg 5)" >&2; exit 1; }
  mkdir -p "$TARGET/jetified"
  printf '[android-res] jetify %s\n' "${JETIFY[@]}" | awk 'NR % 2'
  java -cp "$JETIFIER_CP" "$BASEDIR/build-tools/Jetify.java" "${JETIFY[@]}"
fi

# AAR res/values was written by a newer resource merger (for aapt2); Debian's aapt (aapt1) rejects
#  - <id name="x"/>                          -> <item type="id" name="x"/>
#  - <attr name="android:x" format="..."/>   (inside declare-styleable) -> drop the format
normalize_values() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{(<attr\b[^>]*>)}{ my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t }ge;
  '
}

# ---- 1.+2. unpack ---------------------------------------------------------------------
RES_ARGS=()
PKGS=()
i=0
while read -r aar; do
  i=$((i + 1))
  src=$aar
  [ -f "$TARGET/jetified/$(basename "$aar")" ] && src=$TARGET/jetified/$(basename "$aar")
  name=$(printf '%03d-%s' "$i" "$(basename "$aar" .aar)")
  dir=$AARS/$name
  mkdir -p "$dir"
  unzip -q -o "$src" -d "$dir"
  if grep -qxF "$aar" "$TARGET/aars-main.lst"; then out=classes; else out=test-classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$TARGET/$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
    unzip -Z1 "$jar" | grep -v '/$' | sed "s#^#$out/#" >> "$UNZIPPED"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    normalize_values "$dir/res"
    RES_ARGS+=(-S "$dir/res")
  fi
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && PKGS+=("$pkg")
done < "$TARGET/aars-test.lst"

# R classes: own extra packages + every AAR package, minus the app package, duplicates,
# and packages whose R.java is already in the sources (hand-written, e.g. decompiled).
EXTRA=()
for p in $(echo "$EXTRA_OWN" | tr ':' ' ') "${PKGS[@]}"; do
  [ "$p" = "$APP_PKG" ] && continue
  [ -f "$BASEDIR/src/main/java/${p//.//}/R.java" ] && { echo "[android-res] no R for $p: src/main/java has one"; continue; }
  EXTRA+=("$p")
done
EXTRA_LIST=$(printf '%s\n' "${EXTRA[@]}" | awk '!seen[$0]++' | paste -sd: -)

ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS=(-A "$BASEDIR/src/main/assets")

# ---- 3. aapt --------------------------------------------------------------------------
set -x
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA_LIST" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"
{ set +x; } 2>/dev/null
cp "$TARGET/aars-test.lst" "$STAMP"
echo "[android-res] $i AARs, $(find "$GEN" -name R.java | wc -l) R classes, ${#JETIFY[@]} jetify args"
