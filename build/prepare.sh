#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files: its classes go onto the class path
# (androidx.test monitor onto the test class path only), and aapt makes R for the app and for
# every AAR with resources, plus the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
# the tab strip AAR is built on the support library's ViewPager: the served jetifier moves it to androidx's
f=$T/aar-files/com.astuetz.pagerslidingtabstrip.aar
if [ ! -f $T/jetified.stamp ] || [ "$f" -nt $T/jetified.stamp ]; then
  java -cp "$T/jetifier/*" build/Jetify.java "$f" $T/pst-jetified.aar && mv $T/pst-jetified.aar "$f" && touch $T/jetified.stamp
fi
args=() pkgs=()
for f in $T/aar-files/*.aar; do
  name=$(basename "$f" .aar) dir=$T/aars/$name
  if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
    rm -rf "$dir"; unzip -qo "$f" -d "$dir"
    out=$T/classes; case "$name" in androidx.test.*) out=$T/test-classes;; esac
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'; done
  fi
  # aapt rejects Amplify's res/navigation
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ ! -d "$dir/res/navigation" ]; then
    args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.lanvalor.partner.app
PROPS
