#!/bin/sh
# Runs the in-host tests: $1 = the test host folder (product plugins + this bundle), $2 = the product folder.
# A fresh home keeps the tests away from the user's ~/MobiusProject, ~/.mobius25 and preferences.
H=$1
T=$(mktemp -d)
mkdir -p "$T/home"
X=""
[ -z "$DISPLAY" ] && X="xvfb-run -a -s '-screen 0 1280x900x24'"
eval $X env HOME="$T/home" java -Dsun.awt.disableGtkFileDialogs=true -Duser.home="$T/home" -Dmobius.product.dir="$2" -Dmobius.test.dir="$T" \
  -jar "$H"/plugins/org.eclipse.equinox.launcher_*.jar -configuration "$H/configuration" -data "$T/workspace" \
  -consoleLog -nosplash ${MOBIUS_TESTS:+-tests "$MOBIUS_TESTS"}
rc=$?
rm -rf "$T"
exit $rc
