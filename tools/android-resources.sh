#!/bin/bash
# android-resources.sh <app dir> <android-all.jar> <aar dir>...
# Called by the app module (exec-maven-plugin, phase generate-sources).  Each <aar dir>
# is an ../aars/target/aar-like folder written by unpack-aars.sh (index.txt + NNN-name/).
#  1. framework stub for API 30..35 resources (framework-stub.sh; cached in target/)
#  2. merge the manifests (Google's manifest-merger, see ../buildtools); aapt2 compile
#     the app's res/
#  3. aapt2 link: framework-res.apk + stub as -I; every library's res.flata as an overlay
#     (-R, lowest priority first), the app's last; assets of the libraries and the app
#     (-A); writes target/resources.ap_ (binary resources + manifest + assets), R.txt and
#     the app's R.java; plus an R class for every library package (library code reads
#     its own R class at run time), see 4.
#  4. javac the R classes straight into target/classes (before kotlinc, which sees them
#     there: kotlinc does not have to parse the big R.java files)
#  5. target/generated-test-resources/com/android/tools/test_config.properties: what
#     Robolectric 4.18 reads (android_merged_manifest, android_resource_apk,
#     android_custom_package) to load the binary resources
set -euo pipefail
APP=$1
AA=$2
shift 2
HERE=$(cd "$(dirname "$0")" && pwd)
T=$APP/target
AAPT2=${AAPT2:-aapt2}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${ANDROID_MIN_SDK:-24}
TARGET_SDK=${ANDROID_TARGET_SDK:-35}
SRC=${APP_SRC:-$APP/src/main}
MAIN_MANIFEST=$SRC/AndroidManifest.xml
PKG=$(grep -o 'package="[^"]*"' "$MAIN_MANIFEST" | head -1 | cut -d'"' -f2)

# 1. framework stub (rebuilt only when the android-all jar changes)
STUB=$T/android-stub
if [ ! -f "$STUB/android-stub.apk" ] || [ "$(cat "$STUB/source" 2>/dev/null)" != "$AA" ]; then
  bash "$HERE/framework-stub.sh" "$AA" "$STUB"
  echo "$AA" > "$STUB/source"
fi

# library overlays: index order is priority order (first = highest), overlays are
# applied left to right with the last one winning, so the list is reversed
overlays=()
pkgs=()
assets=()
libmanifests=()
for dir in "$@"; do
  [ -f "$dir/index.txt" ] || { echo "missing $dir/index.txt" >&2; exit 1; }
  while read -r name pkg res; do
    [ "$res" = res ] && overlays=(-R "$dir/$name/res.flata" "${overlays[@]}")
    [ -n "$pkg" ] && [ "$pkg" != "$PKG" ] && pkgs+=("$pkg")
    [ -d "$dir/$name/assets" ] && assets=("$dir/$name/assets" "${assets[@]}")
    [ -f "$dir/$name/AndroidManifest.xml" ] && libmanifests+=("$dir/$name/AndroidManifest.xml")
  done < "$dir/index.txt"
done
[ -d "$SRC/assets" ] && assets+=("$SRC/assets")
# more packages that need an R class: code that was split into Gradle modules (each
# with its own namespace) but whose resources are now in the app's res/
if [ -f "$APP/extra-r-packages.txt" ]; then
  while read -r p; do pkgs+=("$p"); done < <(sed 's/#.*//' "$APP/extra-r-packages.txt" | tr -s ' \t' '\n' | grep .)
fi

# merged manifest (app + every library, main and test, like AGP's unit-test manifest):
# Google's manifest merger when buildtools/ provided its class path, else the app's own
MANIFEST=$T/merged-manifest/AndroidManifest.xml
mkdir -p "$(dirname "$MANIFEST")"
if [ -n "${MANIFEST_MERGER_CLASSPATH:-}" ] && [ -f "$MANIFEST_MERGER_CLASSPATH" ]; then
  java -cp "$(cat "$MANIFEST_MERGER_CLASSPATH")" com.android.manifmerger.Merger \
    --main "$MAIN_MANIFEST" --libs "$(IFS=:; echo "${libmanifests[*]}")" --out "$MANIFEST" \
    --property min_sdk_version="$MIN_SDK" --property target_sdk_version="$TARGET_SDK" \
    --placeholder applicationId="$PKG" --remove-tools-declarations --log WARNING
else
  cp "$MAIN_MANIFEST" "$MANIFEST"
fi

# 2. app resources
mkdir -p "$T/res-compiled"
rm -f "$T/res-compiled/app.flata"
if [ -d "$SRC/res" ]; then
  "$AAPT2" compile --dir "$SRC/res" -o "$T/res-compiled/app.flata"
  overlays+=(-R "$T/res-compiled/app.flata")
fi

# merged assets: lowest priority first, later copies overwrite
rm -rf "$T/merged-assets"
mkdir -p "$T/merged-assets"
for a in "${assets[@]}"; do cp -r "$a/." "$T/merged-assets/"; done

# 3. link
GEN=$T/generated-sources/r
rm -rf "$GEN"
mkdir -p "$GEN"
"$AAPT2" link -o "$T/resources.ap_" \
  -I "$FW" -I "$STUB/android-stub.apk" \
  --manifest "$MANIFEST" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" --warn-manifest-validation \
  --auto-add-overlay "${overlays[@]}" \
  -A "$T/merged-assets" \
  --java "$GEN" --output-text-symbols "$T/R.txt"

# 4. R classes -> target/classes.  The app's R.java: javadoc stripped (it is ~90% of the
# text), nested classes made non-final.  Every library package gets an R whose nested
# classes just extend the app's (R.attr extends <app>.R.attr, ...): the JVM resolves a
# static field through superclasses, so library code reading androidx.core.R$styleable.X
# finds the app's final id.  (aapt2 --extra-packages would copy the whole R per package.)
APP_R=$GEN/${PKG//.//}/R.java
perl -0pi -e 's{/\*\*.*?\*/\s*}{}gs; s/public static final class /public static class /g' "$APP_R"
types=$(sed -n 's/^ *public static class \([a-z_]*\) *{.*/\1/p' "$APP_R")
for lib in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  f=$GEN/${lib//.//}/R.java
  mkdir -p "$(dirname "$f")"
  {
    echo "package $lib;"
    echo "public final class R {"
    echo "  private R() {}"
    for t in $types; do echo "  public static final class $t extends $PKG.R.$t { private $t() {} }"; done
    echo "}"
  } > "$f"
done
mkdir -p "$T/classes"
find "$GEN" -name '*.java' > "$T/r-sources.txt"
"${JAVA_HOME:+$JAVA_HOME/bin/}javac" -nowarn -g:none -proc:none --release 17 -encoding UTF-8 -d "$T/classes" @"$T/r-sources.txt"

# 5. Robolectric build-system properties
P=$T/generated-test-resources/com/android/tools
mkdir -p "$P"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$T/resources.ap_"
  echo "android_custom_package=$PKG"
} > "$P/test_config.properties"
echo "android-resources: $(wc -l < "$T/r-sources.txt") R classes, $T/resources.ap_"
