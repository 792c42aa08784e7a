#!/usr/bin/env bash
# The Android steps that Maven has no plugin for, run by pom.xml on each build:
# unpack the AARs that copy-dependencies left in target/aars, put their classes on the class path
# (target/classes), link the app's and the libraries' resources with Debian's aapt 1, write R for
# the app and every library package, and write Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/generated-sources/r" "$T/resources.ap_"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' >/dev/null 2>&1; fi
  done
done
# aapt 1 reads <id name=".."/> in values only as <item type="id" name=".."/>.
grep -rlZ '<id name=' "$T"/aar/*/res/values*/ 2>/dev/null | xargs -0 -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
# nor a format on a framework attribute in a declare-styleable, nor an @id/ before its @+id/.
grep -rlZ '<attr format="[a-z|]*" name="android:' "$T"/aar/*/res/values*/ | xargs -0 -r sed -i -E 's#<attr format="[a-z|]*" name="android:#<attr name="android:#g'
grep -rlZ '"@id/' "$T"/aar/*/res/layout*/ | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T"/aar/*/AndroidManifest.xml | sort -u | paste -sd: -)
res=()
for d in "$T"/aar/*/res; do
  if [ -n "$(ls -A "$d")" ]; then res+=(-S "$d"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$pkgs"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.evrenex.funway
PROPS
