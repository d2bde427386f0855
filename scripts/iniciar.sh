#!/usr/bin/env bash
# Arranca Dorvevio: base de datos y carpeta run/ (preparar.sh), stubs/ primero en el PATH, y el jar.
# Uso: scripts/iniciar.sh [clase]  (sin clase abre el login, dorvevio.Dorvevio)
set -e
cd "$(dirname "$0")/.."
scripts/preparar.sh
[ -f target/dorvevio-1.0.jar ] || mvn -q -DskipTests package
cd run
PATH="$(dirname "$PWD")/stubs:$PATH" exec java -cp ../target/dorvevio-1.0.jar "${1:-dorvevio.Dorvevio}"
