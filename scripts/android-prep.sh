#!/usr/bin/env bash
# Runs in the build's generate-sources phase (pom.xml): mirrors the app's sources less the files
# listed in excluded-sources.txt, puts each unpacked AAR's classes on the class path (target/classes),
# links the resources with aapt into R.java and resources.ap_, and points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=$root/target
fw=/usr/share/android-framework-res/framework-res.apk

rm -rf "$t/app-src" && mkdir -p "$t/app-src" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
cp -r src/main/java/. "$t/app-src/"
{ grep -v '^\s*\(#\|$\)' excluded-sources.txt || true; } | while read -r f; do rm -rf "$t/app-src/"$f; done

for f in "$t"/aar-test-files/*.aar; do unzip -p "$f" classes.jar > "$t/test.jar" && unzip -qo "$t/test.jar" -d "$t/test-classes"; done
res=(-S src/main/res) pkgs=()
for f in "$t"/aar-files/*.aar; do
  d="$t/aars/$(basename "$f" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$f" ] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
done
for aar in "$t"/aars/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$t/classes"
  for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d "$t/classes"; done
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res+=(-S "$aar/res"); pkgs+=("$pkg"); fi
done
pkgs+=(com.jalrilio.previewpvlib com.zhihu.matisse)   # the matisse stand-in has no resources; a binding reads its R
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$fw" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.dorrivik.cityhome
PROPS
