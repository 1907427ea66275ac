#!/usr/bin/env bash
# Unpacks the .aar libraries (classes into target/classes, test-only ones into target/test-classes),
# compiles the app's and the libraries' resources with aapt v1 into R.java and a resource apk,
# moves the attr type to 0x03 (build/attrswap.py) and writes Robolectric's test_config.properties.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
T=$top/target
X=$T/aar/x
rm -rf "$X" "$T/generated-sources/r" "$T/generated-sources/r-app"
mkdir -p "$X" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=()
pkgs=()

unpack() {
    local d=$X/$(basename "$1" .aar)
    [ -d "$d" ] && return 0
    unzip -qo "$1" -d "$d"
    (cd "$2" && unzip -qo "$d/classes.jar")
    for j in "$d"/libs/*.jar; do
        [ -f "$j" ] && (cd "$2" && unzip -qo "$j")
    done
    if [ -d "$d/res" ]; then
        # aapt v1 rejects the short <id name="x"/> form
        { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
}

for a in "$T"/aar/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aar/test/*.aar; do unpack "$a" "$T/test-classes"; done

aapt package -f -m --auto-add-overlay \
    -M "$top/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$top/src/main/res" "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
python3 "$top/build/attrswap.py" "$T/resources.ap_" "$T/generated-sources/r"
# the app's own R goes apart, as the only one Kotlin needs to read
mkdir -p "$T/generated-sources/r-app/com/cyrovex"
mv "$T/generated-sources/r/com/cyrovex/booleanalgebra" "$T/generated-sources/r-app/com/cyrovex/"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.cyrovex.booleanalgebra
EOF
