#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes where javac and Robolectric
# see them, and makes R and target/resources.ap_ with Debian's aapt (what the Android plug-in does).
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r
res=(-S src/main/res)
pkgs=com.quasalor.vpnkit
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$p" != com.android.databinding.library ] && pkgs="$pkgs:$p"
done
# Robolectric needs androidx.test's monitor classes, which come only as an AAR.
for a in $T/test-aars/*.aar; do unzip -p "$a" classes.jar > "${a%.aar}.jar"; done
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  --auto-add-overlay --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk \
  -F $T/resources.ap_
