#!/usr/bin/env bash
# Stands in for the Android build's resource steps: puts each unpacked AAR's classes on the class
# path, links the app's res with the AARs' res into the apk that Robolectric reads, and writes the
# R classes of the library packages (the app keeps its own R.java).
set -euo pipefail
target=$1 framework=$2 classes_only=${3:-false}
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/aars" "$target/classes" "$target/test-classes" "$target/aar-res" "$target/generated-sources/r"

res_args=() packages=()
for file in "$target"/aar-files/*.aar; do
  unzip -qo "$file" -d "$target/aars/$(basename "$file" .aar)"
done
for aar in "$target"/aars/*/; do
  name=$(basename "$aar")
  dest="$target/classes"
  case $name in monitor|espresso-idling-resource) dest="$target/test-classes";; esac
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  [ "$dest" = "$target/classes" ] && [ -d "$aar/res" ] || continue
  # aapt v1 does not read <id name="x"/>; it reads the same declaration as <item type="id" .../>.
  rm -rf "$target/aar-res/$name" && cp -r "$aar/res" "$target/aar-res/$name"
  find "$target/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E 's#<id name=#<item type="id" name=#g' {} +
  res_args+=(-S "$target/aar-res/$name")
  packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)")
done

[ "$classes_only" = true ] && exit 0
aapt package -f --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -m -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.apk"
rm -f "$target/generated-sources/r/com/wellarix/lecai/R.java"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.wellarix.lecai
PROPS
