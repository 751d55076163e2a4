#!/bin/sh
# Explodes the AARs that maven-dependency-plugin copied to target/aar, unpacks their classes
# into target/classes, and runs Debian's aapt to write R.java (the app's R plus an R for every
# library whose code reads its own R) and target/resources.ap_ (resources and assets that
# Robolectric loads). Usage: android-prepare.sh BASEDIR TARGETDIR
set -eu
base=$1 target=$2
gen=$target/generated-sources/r
res="-S $base/src/main/res" pkgs=""
for f in "$target"/aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$target/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -qaF "$(echo "$pkg" | tr . /)/R\$"; then
    pkgs="$pkgs${pkgs:+:}$pkg"
  fi
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
done
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  $res -A "$base/src/main/assets" \
  --extra-packages "$pkgs" \
  -J "$gen" -F "$target/resources.ap_"
