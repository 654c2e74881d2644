#!/bin/sh
# Run by maven-antrun-plugin (generate-sources) from the module dir: sh android-res.sh AAR...
# Unpacks every AAR, puts its classes on the class path (target/classes), and runs aapt
# over app + library res/ to make R.java (app + library packages) and target/resources.ap_.
set -e
T=target A=target/aar
rm -rf $A; mkdir -p $A $T/classes $T/generated-sources/r
i=0 S= P=
for f in "$@"; do
  i=$((i+1)); d=$A/$i-$(basename "$f" .aar)
  unzip -qo "$f" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d $T/classes; done
  [ ! -d $d/res ] || S="$S -S $d/res"
  [ ! -s $d/R.txt ] || P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay --extra-packages "${P#:}" \
  -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
