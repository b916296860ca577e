#!/usr/bin/env bash
# Makes R.java for the app and for every AAR package, and the resource package Robolectric loads, with Debian's aapt
# (linked against Debian's framework-res.apk). Writes Robolectric's test_config.properties beside the test classes.
set -euo pipefail
root=$(cd "$1" && pwd)          # the repository
target=$2                       # app/target
aars=$3                         # android-deps/target/aar
framework=/usr/share/android-framework-res/framework-res.apk
args=()
packages=()
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ] && [ -d "$dir/res" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/aapt" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" -S "$root/src/main/res" "${args[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/aapt/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/aapt/resources.ap_
android_custom_package=press.laurier.app
PROPS
