#!/bin/bash
# Runs in Maven's generate-sources phase.
# 1. Unpacks each library AAR that copy-dependencies left in target/aars: its classes go into
#    target/classes, its resources into target/lib-res, mended for Debian's aapt (which reads only
#    the older resource forms).
# 2. Makes the R classes of the app and of each library, and the resource package (with the
#    app's assets), with aapt.
# 3. Copies the sources that are in the build to target/app-src: src/main/java less the files named
#    in build/excluded.txt.
# 4. Tells Robolectric where the manifest and the resources are.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/lib-res $T/generated-sources/r $T/app-src
mkdir -p $T/aar $T/lib-res $T/generated-sources/r $T/classes

packages=()
res_dirs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
  done
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" $T/lib-res/$name
    find $T/lib-res/$name -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' \
      -e 's#<attr format="[^"]*" name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"\s*/>#<attr name="\1"/>#g' {} +
    find $T/lib-res/$name -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_dirs+=(-S $T/lib-res/$name)
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  "${res_dirs[@]}" -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  -A src/main/assets --extra-packages "$extra"

cp -r src/main/java $T/app-src
grep -v -e '^#' -e '^\s*$' build/excluded.txt | while read -r pattern; do
  # patterns may hold globs, so they are left unquoted
  rm -rf $T/app-src/$pattern
done

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.codesncoins.gimpact
EOF
