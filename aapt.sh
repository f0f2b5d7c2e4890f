#!/usr/bin/env bash
# Run by Maven (generate-sources) in target/: unpacks each AAR that target/aar holds, puts its classes
# on the class path, and merges its res/ with the app's own in aapt, which writes R and the resource
# table that Robolectric reads. Arguments: the project's folder and aapt's framework apk.
set -e
base=$1
rm -rf aarx generated-sources/r; mkdir -p aarx generated-sources/r classes test-classes/com/android/tools
S=''; P=''
for scope in compile test; do
  out=classes; [ $scope = test ] && out=test-classes
  for a in aar/$scope/*.aar; do
    d=aarx/$(basename $a .aar); unzip -qo $a -d $d
    if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $out -x 'META-INF/*'; fi
    for j in $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d $out -x 'META-INF/*'; fi; done
    if [ $scope = compile ]; then
      if [ -d $d/res ]; then S="$S -S $d/res"; fi
      P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M $base/src/main/AndroidManifest.xml -S $base/src/main/res $S \
  -I $2 --extra-packages ${P#:} -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n' \
  $base/src/main/AndroidManifest.xml $PWD/resources.ap_ $base/src/main/assets com.garnorio.qualitywallpaper \
  > test-classes/com/android/tools/test_config.properties
