#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, resources
# patched for Debian's aapt v1), then runs aapt to make R for the app and each library package,
# the resource package that Robolectric loads, and its test_config.properties.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"; out="$target/aar"; gen="$target/generated-sources/r"
mkdir -p "$out" "$target/classes" "$gen" "$target/test-classes/com/android/tools"
framework=/usr/share/android-framework-res/framework-res.apk

res_dirs=(); packages=()
# Dependents before their dependencies: the first -S wins.
order="com.google.android.material.material androidx.appcompat.appcompat-resources androidx.appcompat.appcompat"
list=$( (for n in $order; do ls "$aars"/$n-*.aar 2>/dev/null || true; done; ls "$aars"/*.aar) | grep -E '/[a-z0-9_]+\.[a-z][^/]*$' | awk '!seen[$0]++')
for aar in $list; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$aar")
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      # Jars may ship the same META-INF/*.kotlin_module name: keep each under a name of its own.
      [ -f "$jar" ] && (cd "$target/classes" && unzip -qo "$jar" && unzip -Z1 "$jar" | { grep '\.kotlin_module$' || true; } \
        | while read -r m; do mv -f "$m" "META-INF/$name-$(basename "$jar" .jar)-${m##*/}"; done)
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 rejects <id name=".."/>, format= on android: attrs, and forward @id references.
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")\s+format="[^"]+"#\1#g' \
        -e 's#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g' {} +
      ids=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$dir/res" | sed 's#@+id/##' | sort -u || true)
      if [ -n "$ids" ]; then
        mkdir -p "$dir/res/values"
        { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
          for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done
          echo '</resources>'; } > "$dir/res/values/aapt-forward-ids.xml"
      fi
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | sed -E 's/package="([^"]+)"/\1/')
    packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
# aapt takes one assets folder: the app's own and each library's, merged.
rm -rf "$target/assets"; mkdir -p "$target/assets"
for a in "$out"/*/assets "$base/src/main/assets"; do [ -d "$a" ] && cp -r "$a/." "$target/assets/"; done
assets=(-A "$target/assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_dirs[@]}" -I "$framework" "${assets[@]}" \
  -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.jalnonix.main
PROPS
