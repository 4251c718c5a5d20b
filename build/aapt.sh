#!/usr/bin/env bash
# Links src/main/res with the resources of every AAR (unpacked by build/setup-deps.sh) and makes R
# for the SDK and for each library package; tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
platform=$1 out=target
args=() pkgs=()
for d in .deps/aars/*/; do
  case $d in *libraries.places*) continue;; esac # a remote service, taken without its dependencies: its res need them
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
mkdir -p $out/generated-sources/r $out/robolectric-config/com/android/tools
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$platform" -J $out/generated-sources/r -F $out/resources.ap_ -S src/main/res "${args[@]}" --extra-packages "$extra"
cat > $out/robolectric-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.gallerex.sdk
PROPS
