#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied
# to target/aars (their classes go to target/classes, test-only AARs to target/test-classes), then
# runs Debian's aapt over the app's and the libraries' resources. It writes the R classes to
# target/generated-sources/r and the resource apk that Robolectric loads to target/resources.ap_.
set -euo pipefail
target=$1
project=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "prepare.sh: aapt not found (apt-get install aapt android-framework-res)"; exit 1; }

unpacked=$target/aar-unpacked
rm -rf "$unpacked" "$target/ids-res" "$target/assets" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/ids-res/values" "$target/assets" \
  "$target/generated-sources/r"

# Unzips an AAR and copies its classes into the given class folder, META-INF left out.
unpack() {
  local aar=$1 classes=$2 dir
  dir=$unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -x "META-INF/*" -d "$classes" 2> /dev/null
  done
  return 0
}

for aar in "$target"/aars/*.aar; do
  unpack "$aar" "$target/classes"
done
for aar in "$target"/test-aars/*.aar; do
  [ -f "$target/aars/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

# aapt v1 rejects <id name="x"/> and a format on a redeclared android: attribute.
res_dirs=()
packages=()
for dir in "$unpacked"/*; do
  [ -d "$dir/res" ] || continue
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/assets/"
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"( )?/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  [ -n "$(ls -A "$dir/res")" ] || continue
  res_dirs+=(-S "$dir/res")
  packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

# Material's layouts name ids before they declare them: declare every id named in any res XML.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$project/src/main/res" "$unpacked"/*/res 2>/dev/null \
    | sed -E 's#@\+?id/##' | sort -u | sed -E 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$target/ids-res/values/ids.xml"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$project/src/main/AndroidManifest.xml" \
  -S "$project/src/main/res" -S "$target/ids-res" "${res_dirs[@]}" \
  -A "$target/assets" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
