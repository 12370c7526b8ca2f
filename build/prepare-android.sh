#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, res for aapt) and runs aapt to make R
# and the resource package that Robolectric reads. Run by Maven in generate-sources.
set -euo pipefail
T=target
AARS=$T/aars
X=$T/aar-unpacked
mkdir -p $T/classes $T/test-classes $X $T/generated-sources/r
stamp=$T/aar.stamp
if [ ! -f $stamp ] || [ -n "$(find $AARS -newer $stamp -name '*.aar' | head -1)" ] \
   || [ -n "$(for a in $AARS/*.aar; do [ -d "$X/$(basename "$a" .aar)" ] || echo new; done)" ]; then
  rm -rf $X; mkdir -p $X
  for aar in $AARS/*.aar; do
    n=$(basename "$aar" .aar); d=$X/$n
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    dest=$T/classes; case $n in monitor-*) dest=$T/test-classes;; esac
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $dest -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $dest -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'; done
    if [ -d "$d/res" ]; then
      # AAPT1 reads neither <id name=.../> nor @id/ references to ids declared elsewhere.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
  done
  touch $stamp
fi
resargs=(-S src/main/res); pkgs=(com.thl.doutuframe com.selnovel.common cn.feichongtehc.gif)
for d in $X/*/; do
  case $d in *monitor-*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resargs+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${resargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# AAPT1 refuses asset names that are not ASCII (the fonts have Chinese names), so assets are added to the package here.
[ -d src/main/assets ] && jar --update --no-manifest --no-compress --file=$T/resources.ap_ -C src/main assets
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.alsarix.doutu
P
