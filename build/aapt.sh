#!/usr/bin/env bash
# Generates R.java (app package, EXTRA_PACKAGES and every unpacked AAR package that has resources)
# and the binary resource apk that Robolectric loads (via com/android/tools/test_config.properties).
# Inputs (env): TARGET (maven target dir), APP_PACKAGE, EXTRA_PACKAGES (colon separated), FRAMEWORK_RES.
set -euo pipefail
cd "$(dirname "$0")/.."
: "${TARGET:=target}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}" "${APP_PACKAGE:=com.belneno.procuratorate}"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

GEN="$TARGET/generated-sources/r"
RES_OUT="$TARGET/aar-res"          # filtered copies of the AARs' res folders
APK="$TARGET/resources.apk"
rm -rf "$GEN" "$RES_OUT" "$APK" "$TARGET/aars"
mkdir -p "$GEN" "$RES_OUT"

# 1. unzip every .aar copied by maven-dependency-plugin:copy-dependencies into target/aars/{main,test}/<file-name>/
for scope in main test; do
  for f in "$TARGET/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d="$TARGET/aars/$scope/$(basename "$f" .aar)"
    mkdir -p "$d"
    if command -v unzip >/dev/null; then unzip -q -o "$f" -d "$d"; else (cd "$d" && jar xf "$f"); fi
  done
done

s_args=(-S src/main/res)
pkgs="${EXTRA_PACKAGES:-}"
for aar in "$TARGET"/aars/main/*/; do
  name=$(basename "$aar")
  [ -d "$aar/res" ] || continue
  [ -n "$(ls -A "$aar/res")" ] || continue
  dst="$RES_OUT/$name"
  cp -r "$aar/res" "$dst"
  if [ "${AAPT_FIX:-1}" = 1 ]; then
    # aapt v1 + API-29 framework-res know no attributes/qualifiers newer than Android 10:
    # drop resource dirs qualified -v30 and up (values-v31, color-v31, ...)
    find "$dst" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  fi
  s_args+=(-S "$dst")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="${pkgs:+$pkgs:}$p"
done

[ "${AAPT_FIX:-1}" = 1 ] && perl build/fix-res.pl "$RES_OUT"

a_args=()
[ -d src/main/assets ] && a_args=(-A src/main/assets)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK_RES" \
  "${s_args[@]}" "${a_args[@]}" \
  -J "$GEN" \
  --extra-packages "$pkgs" \
  --output-text-symbols "$TARGET" \
  -F "$APK"
# the app's Manifest.java (its permission constant) is a first-commit source
rm -f "$GEN/${APP_PACKAGE//.//}/Manifest.java"
echo "aapt: R for $APP_PACKAGE + ${pkgs//:/ } ; apk $APK"
