#!/bin/sh
# Run by Maven in generate-sources, after the AARs were copied to target/aars. Maven puts no AAR
# on a class path, so their classes.jar is unpacked into the class folders (androidx.test's into
# the tests'). Debian's aapt makes R for the app and for each AAR's package, and the resource apk,
# assets in it, that Robolectric reads through test_config.properties.
set -e
cd target
mkdir -p r test-classes/com/android/tools
res="" pkgs=""
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  case "$a" in *androidx.test*) out=test-classes ;; *) out=classes ;; esac
  unzip -qo "$d/classes.jar" -d $out
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J r -A ../src/main/assets -F app.apk
cat > test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/app.apk
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_custom_package=com.MibeMex.KneesTherapy
END
