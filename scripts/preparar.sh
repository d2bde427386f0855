#!/usr/bin/env bash
# Prepara la carpeta de trabajo run/ para el programa y las pruebas:
# arranca una MariaDB privada en 127.0.0.1:3306 (datos en run/basedatos) si no está ya arriba,
# crea las cuentas root y carga el esquema, y escribe lo que las pantallas leen del disco:
# los tres ip.txt y la cuenta de la base bd.properties (rutas de Windows, en Linux nombres de
# archivo en run/), C:/Dorvevio_Zeus/fotos/ y el manual en blanco que abre el botón AYUDA.
set -e
export PATH="$PATH:/usr/sbin"
cd "$(dirname "$0")/.."
RAIZ=$PWD
RUN=$RAIZ/run
SOCK=$RUN/mysqld.sock
mkdir -p "$RUN"

if ! mariadb-admin --socket="$SOCK" ping >/dev/null 2>&1; then
  if [ ! -d "$RUN/basedatos/mysql" ]; then
    mariadb-install-db --user=root --datadir="$RUN/basedatos" >"$RUN/mysqld-install.log" 2>&1
  fi
  mariadbd --user=root --datadir="$RUN/basedatos" --socket="$SOCK" --pid-file="$RUN/mysqld.pid" \
    --bind-address=127.0.0.1 --port=3306 --secure-file-priv="" --log-error="$RUN/mysqld.log" </dev/null >/dev/null 2>&1 &
  for i in $(seq 60); do
    mariadb-admin --socket="$SOCK" ping >/dev/null 2>&1 && break
    sleep 1
  done
fi

# Las pantallas entran con la cuenta de bd.properties (abajo): root con esta contraseña de ejemplo.
CLAVE="mysql_native_password USING PASSWORD('CHANGE_ME')"
mariadb --socket="$SOCK" <<SQL
ALTER USER 'root'@'localhost' IDENTIFIED VIA unix_socket OR $CLAVE;
CREATE USER IF NOT EXISTS 'root'@'127.0.0.1' IDENTIFIED VIA $CLAVE;
GRANT ALL PRIVILEGES ON *.* TO 'root'@'127.0.0.1' WITH GRANT OPTION;
SQL
mariadb --socket="$SOCK" < src/main/resources/dorvevio.sql

cd "$RUN"
for d in 'C:\Dorvevio_Zeus' 'C:\Dorvevio_Norte' 'C:\Digisoft_Dorvevio'; do
  echo localhost > "$d\\Complementos\\ip.txt"
done
printf 'usuario=root\npassword=CHANGE_ME\n' > 'C:\Dorvevio_Zeus\Complementos\bd.properties'
mkdir -p C:/Dorvevio_Zeus/fotos
cp "$RAIZ/scripts/MANUAL.pdf" C:/Dorvevio_Zeus/MANUAL.pdf
