#!/usr/bin/env bash
# Run by Maven (generate-sources) in target/: unpacks the AARs' classes onto the class paths and
# makes R.java and the binary resources apk with Debian's aapt.
set -e
framework=$1; base=$2
mkdir -p classes test-classes generated-sources/r
res=(); pk=()
for a in aars/*.aar test-aars/*.aar; do
  [ -e "$a" ] || continue
  d=aar-x/$(basename "$a" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  case $a in test-*) out=test-classes ;; *) out=classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'
  done
  if [ "$out" = classes ] && [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    res+=(-S "$d/res")
    pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=()
[ ${#pk[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pk[*]}")")
aapt package -f -m --auto-add-overlay -J generated-sources/r -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" "${extra[@]}" -I "$framework" -F resources.ap_
