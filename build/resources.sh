#!/bin/bash
# Run by Maven at generate-sources: puts each AAR's classes into target/classes, compiles the app's
# res with every AAR's res through Debian's aapt (R for app.xin.video and the packages that import it)
# and writes the config by which Robolectric reads the resources, assets and manifest.
set -e
T=target; A=$T/aar; R=$T/generated-sources/r
STAMP=$T/aapt.stamp
if [ -f $STAMP ] && [ -z "$(find build/resources.sh src/main/res src/main/assets src/main/AndroidManifest.xml $T/classpath.txt -newer $STAMP 2>/dev/null)" ]; then exit 0; fi
rm -rf $A $R $T/assets; mkdir -p $A $R $T/classes $T/assets
PKGS=app.xin.video:toolbox.xin.app:crsmbfq.xin.djiweuu:photo.xin.vault:com.vault.album.app
RES=()
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
for f in $(tr ':' '\n' < $T/classpath.txt | grep '\.aar$'); do
  d=$A/$(basename "$f" .aar); mkdir -p $d; unzip -q -o "$f" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  [ -d $d/assets ] && cp -r $d/assets/. $T/assets/
  if [ -d $d/res ]; then
    find $d/res -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#"@id/#"@+id/#g' {} +
    RES+=(-S $d/res)
    [ -s $d/R.txt ] && PKGS=$PKGS:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${RES[@]}" -A $T/assets \
  -J $R --custom-package app.xin.video --extra-packages ${PKGS#app.xin.video:} -F $T/resources.ap_
find $R -name R.java -exec perl -0777 -pi -e 's#/\*.*?\*/##gs' {} +
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=app.xin.video
P
touch $STAMP
