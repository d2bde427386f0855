-- Base de datos de Dorvevio: tablas que leen y escriben las pantallas, y el administrador.
-- Se puede cargar de nuevo sin borrar datos. No trae la fila de licencia (checadas id_ch=1).
CREATE DATABASE IF NOT EXISTS dorvevio;
USE dorvevio;

CREATE TABLE IF NOT EXISTS usuarios (
  id_usuario INT AUTO_INCREMENT PRIMARY KEY,
  usuario VARCHAR(50) NOT NULL UNIQUE,
  password VARCHAR(50),
  tipo VARCHAR(50),
  status INT
);
CREATE TABLE IF NOT EXISTS permisos (id_usuario INT, catalogo VARCHAR(60), ver INT);
CREATE TABLE IF NOT EXISTS perfiles (id_usuario INT, perfil VARCHAR(20), uso INT);

CREATE TABLE IF NOT EXISTS empresas (
  id_empr INT PRIMARY KEY, nombre VARCHAR(100), domicilio VARCHAR(150), telefono VARCHAR(30), status INT
);
CREATE TABLE IF NOT EXISTS departamentos (id_dep INT PRIMARY KEY, descripcion VARCHAR(100), status INT);
CREATE TABLE IF NOT EXISTS puestos (id_pst INT PRIMARY KEY, descripcion VARCHAR(100), status INT);
CREATE TABLE IF NOT EXISTS c_costos (id_cost INT PRIMARY KEY, descripcion VARCHAR(100), status INT);
CREATE TABLE IF NOT EXISTS nomina (id_nom INT PRIMARY KEY, descripcion VARCHAR(100), status INT);
CREATE TABLE IF NOT EXISTS turnos (
  id_turno INT PRIMARY KEY, descripcion VARCHAR(100), fecha DATE, hora_i VARCHAR(20), hora_f VARCHAR(20), status INT
);

CREATE TABLE IF NOT EXISTS empleados (
  id_empleado INT PRIMARY KEY,
  id_tarjeta INT,
  ap_paterno VARCHAR(60),
  ap_materno VARCHAR(60),
  nombre VARCHAR(60),
  empresa VARCHAR(100),
  c_costos VARCHAR(100),
  ed_civ VARCHAR(30),
  departamento VARCHAR(100),
  puesto VARCHAR(100),
  turno VARCHAR(100),
  sexo VARCHAR(30),
  status INT,
  fotografia VARCHAR(255),
  nomina VARCHAR(100),
  comida INT
);

-- Checadas del reloj; se numeran desde 2: la fila 1 es la licencia del proveedor.
CREATE TABLE IF NOT EXISTS checadas (
  id_ch INT AUTO_INCREMENT PRIMARY KEY,
  pin INT,
  date_ch DATE,
  hora_ch TIME,
  status INT DEFAULT 0
) AUTO_INCREMENT = 2;
CREATE TABLE IF NOT EXISTS checada_transact (
  id_tr INT PRIMARY KEY, pin INT, date_ch DATE, hora_ch TIME,
  ap_paterno VARCHAR(60), ap_materno VARCHAR(60), nombre VARCHAR(60), status INT
);

CREATE TABLE IF NOT EXISTS mensajes (id_mens INT PRIMARY KEY, descripcion VARCHAR(255), fecha DATE, status INT);

-- Administrador: usuario 1, oculto en las listas
INSERT IGNORE INTO usuarios (id_usuario, usuario, password, tipo, status)
  VALUES (1, 'admin', 'ADMIN_PASSWORD', 'ADMINISTRADOR', 1);
INSERT INTO permisos (id_usuario, catalogo, ver)
  SELECT 1, c.catalogo, 1 FROM (SELECT 'CHECADA' catalogo UNION SELECT 'ADMINISTRACION' UNION SELECT 'CATALOGOS'
    UNION SELECT 'PERFILADO' UNION SELECT 'REPORTES' UNION SELECT 'AYUDA') c
  WHERE NOT EXISTS (SELECT 1 FROM permisos WHERE id_usuario = 1);
INSERT INTO perfiles (id_usuario, perfil, uso)
  SELECT 1, p.perfil, 1 FROM (SELECT 'MANUAL' perfil UNION SELECT 'IMPLCT' UNION SELECT 'SNLCT' UNION SELECT 'SNLCTIMP') p
  WHERE NOT EXISTS (SELECT 1 FROM perfiles WHERE id_usuario = 1);
