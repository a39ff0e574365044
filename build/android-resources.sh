#!/usr/bin/env bash
# Unpacks the Android libraries that Maven copied to target/android-libs (AARs and the PullToRefresh apklib),
# puts their classes on the class path (target/classes; androidx.test's into target/test-classes) and runs
# aapt over the app's and the libraries' resources: R.java for every package, and target/resources.ap_.
set -euo pipefail
framework="$1"
libs=target/android-libs
work=target/android-unpacked
rm -rf "$work" target/generated-sources/r target/pulltorefresh
mkdir -p "$work" target/classes target/test-classes target/generated-sources/r
res_args=()
packages=()
for aar in "$libs"/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "$work/$name"
  unzip -q -o "$aar" -d "$work/$name"
  dest=target/classes
  case "$name" in androidx.test*) dest=target/test-classes ;; esac
  if [ -f "$work/$name/classes.jar" ]; then
    unzip -q -o "$work/$name/classes.jar" -d "$dest"
  fi
  if [ -d "$work/$name/res" ] && [ -n "$(ls -A "$work/$name/res")" ]; then
    res_args+=(-S "$work/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/$name/AndroidManifest.xml" | head -n 1)")
  fi
done
for apklib in "$libs"/*.apklib; do
  mkdir -p target/pulltorefresh
  unzip -q -o "$apklib" -d target/pulltorefresh
  res_args+=(-S target/pulltorefresh/res)
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' target/pulltorefresh/AndroidManifest.xml | head -n 1)")
  rm -f target/pulltorefresh/src/main/java/*/R.java 2>/dev/null || true
done
packages+=(com.hyphenate.easeui)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" -I "$framework" \
  -J target/generated-sources/r -F target/resources.ap_
