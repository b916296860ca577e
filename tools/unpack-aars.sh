#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied into <target>/aar-files: its classes (classes.jar and libs/*.jar)
# go into <target>/classes, the whole AAR into <target>/aar/<group.artifact>/ for aapt. aapt v1 does not know the
# <id name="x"/> tag of newer AARs, so it is rewritten to <item type="id" name="x"/>.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -e "$jar" ] || continue
    # exit 11: an empty classes.jar, nothing to extract
    unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' || [ $? -eq 11 ]
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
  touch "$dir"
done
