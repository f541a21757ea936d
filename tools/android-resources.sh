#!/usr/bin/env bash
# Puts the AARs' classes on the class path and builds the app's resources with Debian's aapt:
# R classes into the sources, the resource package and Robolectric's test_config.properties.
# Usage: tools/android-resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
t=$1 framework=$2
mkdir -p "$t/aars" "$t/classes" "$t/test-classes/com/android/tools" "$t/assets"
libs=() pkgs=licenses:com.cyvano.vpn.core
for f in "$t"/aar-files/*.aar; do
  d=$t/aars/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then # aapt reads <item type="id">, not the <id> tag of newer AARs
    unzip -qo "$f" -d "$d"
    [ ! -d "$d/res" ] || find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*.MF' 'META-INF/*.version' 'META-INF/com.android.tools/*' 'META-INF/proguard/*'
  if [ -d "$d/res" ]; then
    libs+=(-S "$d/res")
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
  -A "$t/assets" -I "$framework" -J "$t/selected-src" --extra-packages "$pkgs" -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.velvivia.consumervpn\n' \
  "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$t/assets" > "$t/test-classes/com/android/tools/test_config.properties"
