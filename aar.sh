#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies left in target/aar
# (classes into target/classes, test-only ones into target/test-classes) and has Debian's aapt
# make R for the app and each AAR, and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")"
res=() pkgs=()
for kind in main test; do
    out=target/classes; [ $kind = test ] && out=target/test-classes
    mkdir -p $out
    for aar in target/aar/$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir=target/aar/x/$(basename "$aar" .aar)
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out -x 'META-INF/*' 2>/dev/null
        [ $kind = test ] && continue
        [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res+=(-S "$dir/res")
        # Classes of an AAR with an R.txt use an R of their own package, made here.
        [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    done
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -A src/main/assets -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
