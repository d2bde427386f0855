#!/usr/bin/env bash
# Arranca Dorvevio: base de datos y carpeta run/ (preparar.sh), stubs/ primero en el PATH, y el jar.
set -e
cd "$(dirname "$0")/.."
scripts/preparar.sh
[ -f target/dorvevio-1.0.jar ] || mvn -q -DskipTests package
cd run
PATH="$(dirname "$PWD")/stubs:$PATH" exec java -jar ../target/dorvevio-1.0.jar
