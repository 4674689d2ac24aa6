#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars and target/aars-test: their classes go to
# target/classes and target/test-classes, where both compilers and the tests see them. Then packages
# src/main/res with the res/ of every AAR through Debian's aapt. Writes R for the app, for ...master.lib and for each AAR's package under target/generated-sources/r,
# the packaged resources to target/resources.ap_, and the test_config.properties Robolectric reads them by.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
app=com.mobile.cleaner.speed.booster.android.master
res=() pkgs=$app.lib
unpack() { # aar file, classes dir
  local dir=target/aar/$(basename "$1" .aar)
  rm -rf "$dir" && mkdir -p "$dir" "$2" && unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2" -x 'META-INF/*'; fi
  done
}
for f in target/aars-test/*.aar; do unpack "$f" target/test-classes; done
rm -rf target/aar/monitor
for f in target/aars/*.aar; do unpack "$f" target/classes; done
for aar in target/aar/*/; do
  if [ -n "$(ls -A "$aar/res" 2>/dev/null)" ]; then
    # aapt 1 rejects <id name="..."/> in values; it reads the same id as an <item type="id"/>.
    sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$aar"/res/values*/*.xml
    res+=(-S "$aar/res")
  fi
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$top/target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=$app
EOT
