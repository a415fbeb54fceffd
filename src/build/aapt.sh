#!/usr/bin/env bash
# Debian's aapt 1: the app's res plus every AAR's res against API 29 framework-res.apk ->
# one resource table (resources.ap_) and a constant-id R for the app package, for every
# package the code takes R from (r-packages.txt) and for every AAR package. The R classes
# are compiled into target/r-classes (stage-sources.sh links them into target/classes). Skipped when no input changed.
set -euo pipefail
main="$1"; aars="$2"; gen="$3"; apk="$4"; fw="$5"; rpk="$6"
target=$(dirname "$apk")
stamp="$target/aapt.stamp"
sum=$( (find "$main/res" "$main/assets" "$main/AndroidManifest.xml" "$rpk" -type f 2>/dev/null | sort | xargs cat; ls "$aars") | md5sum | cut -d' ' -f1)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && [ -f "$apk" ]; then exit 0; fi
patched="$target/aar-res"; rm -rf "$patched" "$gen"; mkdir -p "$patched" "$gen"
resargs=(-S "$main/res"); pkgs=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  cp -r "$dir/res" "$patched/$name"
  # aapt 1 patches: <id name=x/>, format= on android: attrs, forward @id references in layouts
  find "$patched/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr[^>]*name="android:[^"]+")\s+format="[^"]*"#\1#g; s#<attr\s+format="[^"]*"\s+(name="android:[^"]+")#<attr \1#g' {} +
  find "$patched/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  resargs+=(-S "$patched/$name")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
while read -r p; do [ -n "$p" ] && [ "${p:0:1}" != "#" ] && pkgs+=("$p"); done < "$rpk"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" "${resargs[@]}" "${assets[@]}" \
  -I "$fw" -J "$gen" --extra-packages "$extra" -F "$apk"
rm -rf "$target/r-classes"; mkdir -p "$target/r-classes"
find "$gen" -name R.java > "$target/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$target/r-classes" @"$target/r-sources.txt"
echo "$sum" > "$stamp"
