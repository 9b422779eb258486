#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun in generate-sources):
#  1. puts each unpacked AAR's classes.jar (and libs/*.jar) on the class path (target/classes),
#  2. compiles the app's resources with the libraries' resources through Debian's aapt, giving
#     R.java for the app and every library package, and the resource package Robolectric reads,
#  3. writes Robolectric's test_config.properties.
set -euo pipefail
target=$1; pkg=$2
root=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=(-S "$root/src/main/res")
extra=()
for file in "$target"/aars/*.aar; do
  name=$(basename "$file" .aar); aar="$target/aars/$name/"
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes"
    # Kotlin finds a library's top-level functions (bundleOf, lifecycleScope) through its module file.
    [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    copy="$target/aar-res/$name"
    rm -rf "$copy"; cp -r "$aar/res" "$copy"
    # Three forms that Debian's aapt (Android 10) does not take, rewritten in the copy:
    find "$copy" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' {} +
    find "$copy" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$copy")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" \
  -M "$root/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -I "$framework" \
  -F "$target/app.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=$pkg
PROPS
