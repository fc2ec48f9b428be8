#!/usr/bin/env bash
# Unpacks each AAR, puts its classes into target/classes, and compiles res/ (the app's and each
# AAR's) into R.java (for the app, the helper library and each AAR's package) and target/resources.ap_.
set -e
cd "$(dirname "$0")"
args=(-S src/main/res); pkgs=(com.cn.galvatro.library)
mkdir -p target/classes target/generated-sources/r
for a in target/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../$(basename "$a")")
  (cd target/classes && jar xf "../../$d/classes.jar")
  for l in "$d"/libs/*.jar; do [ -f "$l" ] && (cd target/classes && jar xf "../../$l"); done
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
rm -rf target/classes/META-INF
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
