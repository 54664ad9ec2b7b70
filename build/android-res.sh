#!/usr/bin/env bash
# Android resources for the Maven build: unpacks each AAR's classes where the compilers and tests
# see them, compiles the AARs' and the project's res/ with aapt2, links them against Debian's
# framework-res.apk into one resource table (and the R classes), checks that the committed
# com.dalverel.iswmobilesdk.R agrees with that table, and writes Robolectric's test_config.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
out=$target/android
gen=$target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out/compiled" "$out/test-config/com/android/tools" "$gen" "$target/classes"

packages=com.bradarix.monnify.sdk
inputs=()
rm -rf "$target/aar"
for file in "$target"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar=$target/aar/$name
  mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  if [ -f "$aar/R.txt" ] && [ -d "$aar/res" ]; then
    aapt2 compile --dir "$aar/res" -o "$out/compiled/$name.zip"
    inputs+=("$out/compiled/$name.zip")
  fi
  if [ -f "$aar/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done

aapt2 compile --dir "$base/src/main/res" -o "$out/compiled/project.zip"

aapt2 link -o "$out/resources.ap_" -I "$framework" \
  --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  --extra-packages "$packages" --java "$gen" \
  "${inputs[@]}" -R "$out/compiled/project.zip"

# The committed R keeps its fixed ids: each one that the table defines must match it.
committed=$base/src/main/java/com/dalverel/iswmobilesdk/R.java
generated=$gen/com/dalverel/iswmobilesdk/R.java
ids() { perl -ne 'if (/class (\w+)\s*\{/) { $t = $1 } elsif (/static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);/) { my ($n, $v) = ($1, $2); print "$t.$n ", ($v =~ /^0x/ ? hex($v) : $v), "\n" }' "$1" | sort; }
mismatch=$(join <(ids "$committed") <(ids "$generated") | awk '$2 != $3')
if [ -n "$mismatch" ]; then
  echo "Committed R ids differ from the resource table (name, committed, table):" >&2
  echo "$mismatch" >&2
  exit 1
fi
rm "$generated"

cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.dalverel.iswmobilesdk
PROPS
